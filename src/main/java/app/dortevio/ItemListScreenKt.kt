/*
 * Builds a list screen. ItemListScaffold wraps a Material theme and a Scaffold whose top bar icon
 * forwards taps to the caller's onNavigationIconClick, and ItemList fills the body. ItemList lays
 * out a title card, a scrolling list with one row per ListItem title, and a bottom button, all in
 * one ConstraintLayout using this package's constraint objects. Only the item count decides
 * whether the button is enabled and which label it shows. Taps on rows and on the button run empty
 * handlers.
 */
package app.dortevio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import mx.ListItem
import mx.NavigationAction
import app.ui.list.NavigationTopBar
import pi.TextStyles
import pi.colorOf
import xw.R

/**
 * The screen background is read from the screen_background color resource, and listItems is passed
 * to ItemList unchanged.
 */
@Composable
public fun ItemListScaffold(
    onNavigationIconClick: () -> Unit,
    listItems: List<ListItem>,
) {
    MaterialTheme {
        Scaffold(
            topBar = {
                NavigationTopBar(
                    NavigationAction(
                        R.drawable.ic_navigation,
                        R.string.navigation_icon_description,
                        onNavigationIconClick,
                    )
                )
            },
            backgroundColor = R.color.screen_background.colorOf(),
        ) {
            ItemList(listItems)
        }
    }
}

@Composable
private fun ItemList(
    listItems: List<ListItem>,
) {
    // The button below is only enabled while the list holds fewer than five items.
    val isWrapContent = listItems.size < 5

    // The card, the list and the button share one layout, so the button can overlap the bottom of
    // the list.
    ConstraintLayout(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Each of the three references ties one child to its constraint block; the list's top and
        // the card's bottom are linked through title.
        val (title, description, rateUsButton) = createRefs()

        // The card's content lambda is empty; it is placed by ItemTitleConstraints, and the list
        // below is positioned from its bottom edge.
        Card(
            modifier = Modifier.constrainAs(title, ItemTitleConstraints),
            shape = RoundedCornerShape(4.dp),
        ) {}

        // The list takes exactly the area from 16dp below the card to 16dp above the parent's
        // bottom. The button spans 37 to 77dp above the parent's bottom, so it covers the lowest
        // 77 - 16 = 61dp of the list. The 93dp bottom content padding lets the last row scroll
        // 32dp above the button's top.
        LazyColumn(
            modifier = Modifier.constrainAs(description) {
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
                start.linkTo(anchor = parent.start)
                top.linkTo(anchor = title.bottom, margin = 16.dp)
                end.linkTo(anchor = parent.end)
                bottom.linkTo(anchor = parent.bottom, margin = 16.dp)
            },
            contentPadding = PaddingValues(
                bottom = 93.dp,
            ),
        ) {
            // Each row is a full-width, 64dp-tall layout made clickable with NoOpAction, so taps
            // have no effect.
            items(listItems) { item ->
                val text = item.title
                ConstraintLayout(
                    modifier = Modifier
                        .clickable(onClick = NoOpAction)
                        .fillMaxWidth()
                        .height(64.dp),
                ) {
                    val (itemText, itemIcon, divider) = createRefs()

                    // The text spans from 16dp after the row's start to 12dp before the icon. With
                    // maxLines 1 and Ellipsis, a long title is cut short instead of pushing the
                    // icon.
                    Text(
                        text = text,
                        modifier = Modifier.constrainAs(itemText) {
                            width = Dimension.fillToConstraints
                            start.linkTo(anchor = parent.start, margin = 16.dp)
                            top.linkTo(anchor = parent.top)
                            end.linkTo(anchor = itemIcon.start, margin = 12.dp)
                            bottom.linkTo(anchor = parent.bottom)
                        },
                        color = R.color.list_item_content.colorOf(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles.listItem,
                    )

                    // The null contentDescription marks the icon as decorative for accessibility
                    // services.
                    Icon(
                        painter = painterResource(R.drawable.ic_list_item),
                        contentDescription = null,
                        modifier = Modifier.constrainAs(itemIcon, DescriptionConstraints),
                        tint = R.color.list_item_content.colorOf(),
                    )

                    // The 1dp-tall divider sits on the row's bottom edge, starting 16dp in.
                    Divider(
                        modifier = Modifier
                            .height(1.dp)
                            .constrainAs(divider, BadgeConstraints),
                        color = R.color.divider.colorOf(),
                    )
                }
            }
        }

        // With listItems.size 4 the flag is true and the enabled colors apply; with 5 or more it
        // is false and the disabled colors apply.
        Button(
            onClick = NoOpCallback,
            modifier = Modifier.constrainAs(rateUsButton, ButtonConstraints),
            enabled = isWrapContent,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = R.color.button_background.colorOf(),
                contentColor = Color.White,
                disabledBackgroundColor = R.color.button_disabled_background.colorOf(),
                disabledContentColor = R.color.button_disabled_content.colorOf(),
            ),
            contentPadding = PaddingValues(
                start = 24.dp,
                end = 24.dp,
            ),
        ) {
            // The label resource is picked by the same flag, and uppercase() converts it without
            // depending on the device locale.
            Text(
                text = stringResource(
                    if (isWrapContent) R.string.button_label_enabled else R.string.button_label_disabled
                ).uppercase(),
                color = Color.White,
                style = TextStyles.button,
            )
        }
    }
}
