/*
 * Renders a Material screen with a toolbar on top and a scrolling list of menu rows below it.
 * ToolbarScaffold wraps everything in MaterialTheme and a Scaffold, then hands the items to
 * ListItemsColumn, which draws each ToolbarMenuItem as one fixed-height, clickable row. Each row
 * is a ConstraintLayout holding an optional leading icon, a one-line title, a trailing arrow and a
 * bottom divider. The horizontal offsets of the title and the divider change when the icon is
 * absent, so the row stays aligned either way.
 */
package app.ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import design.R
import menu.ToolbarData
import menu.ToolbarMenuItem
import pi.TextStyles
import pi.colorOf

@Composable
fun ToolbarScaffold(toolbarData: ToolbarData, listItems: List<ToolbarMenuItem>) {
    MaterialTheme {
        Scaffold(
            topBar = { ToolbarContent(toolbarData) },
            backgroundColor = colorOf(R.color.screen_background)
        ) {
            ListItemsColumn(listItems)
        }
    }
}

@Composable
private fun ListItemsColumn(listItems: List<ToolbarMenuItem>) {
    // The list fills the space the Scaffold gives it and starts 24.dp below that space's top.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 24.dp)
    ) {
        // Items carry no key, so rows are identified by position; each row reads its icon, text
        // resource and click handler from its item.
        items(listItems) { listItem ->
            val icon = listItem.icon
            val textRes = listItem.textRes
            val onClick = listItem.onClick
            // The whole row is one click target, 64.dp tall, and each child is centered vertically
            // by linking its top and bottom to the parent.
            ConstraintLayout(
                modifier = Modifier
                    .clickable { onClick() }
                    .fillMaxWidth()
                    .height(64.dp)
            ) {
                // All four references are created even when there is no icon, in which case
                // iconRef is never attached to a child.
                val (iconRef, textRef, arrowRef, dividerRef) = createRefs()
                // With a null icon, no leading icon is drawn and the text takes its place at the
                // start.
                if (icon != null) {
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.constrainAs(iconRef) {
                            start.linkTo(parent.start, 20.dp)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                        tint = colorOf(R.color.icon_tint)
                    )
                }
                Text(
                    text = stringResource(textRes),
                    modifier = Modifier.constrainAs(textRef) {
                        // fillToConstraints gives the title exactly the width between its start
                        // anchor and the arrow, so long titles end in an ellipsis on one line
                        // instead of running under the arrow.
                        width = Dimension.fillToConstraints
                        // the text starts after the icon when there is one
                        start.linkTo(
                            if (icon != null) iconRef.end else parent.start,
                            (if (icon != null) 12 else 16).dp
                        )
                        top.linkTo(parent.top)
                        end.linkTo(arrowRef.start, 12.dp)
                        bottom.linkTo(parent.bottom)
                    },
                    color = colorOf(R.color.text_primary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.headlineStyle
                )
                // The arrow is drawn in every row, 20.dp in from the end edge, tinted like the
                // text.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(arrowRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end, 20.dp)
                        bottom.linkTo(parent.bottom)
                    },
                    tint = colorOf(R.color.text_primary)
                )
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .constrainAs(dividerRef) {
                            // The inset matches the row above it: 20.dp lines up with the icon's
                            // start, and 16.dp lines up with the text's start when there is no
                            // icon.
                            start.linkTo(parent.start, (if (icon != null) 20 else 16).dp)
                            bottom.linkTo(parent.bottom)
                        },
                    color = colorOf(R.color.divider)
                )
            }
        }
    }
}
