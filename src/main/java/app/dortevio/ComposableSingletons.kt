/*
 * Holds a shared composable banner laid out with ConstraintLayout. A cropped background is sized
 * to the text block, a fixed-size illustration sits in the corner, and a column with a white title
 * and description is placed beside it.
 */
package app.dortevio

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.R
import app.theme.AppTypography

internal object ComposableSingletons {
    // Banner: background image, illustration in the bottom end corner and two lines of text
    val header: @Composable () -> Unit = {
        ConstraintLayout {
            // References used to constrain the three children against each other.
            val (background, illustration, texts) = createRefs()
            Image(
                painterResource(R.drawable.automoderator_background),
                null,
                Modifier.constrainAs(background) {
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    // The background ends at the text column's bottom, so its height follows the
                    // text rather than the illustration. With fillToConstraints it covers the full
                    // width and that height, cropped to fit.
                    bottom.linkTo(texts.bottom)
                },
                contentScale = ContentScale.Crop,
            )
            Image(
                painterResource(R.drawable.automoderator_illustration),
                null,
                Modifier.constrainAs(illustration) {
                    // Fixed at 74 by 111 dp and anchored to the parent's bottom end corner.
                    width = Dimension.value(74.dp)
                    height = Dimension.value(111.dp)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            )
            Column(
                Modifier.constrainAs(texts) {
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    start.linkTo(parent.start, 16.dp)
                    top.linkTo(parent.top, 14.dp)
                    // Text spans from 16 dp in from the start to 4 dp before the illustration, so
                    // long lines wrap instead of running under the image.
                    end.linkTo(illustration.start, 4.dp)
                    bottom.linkTo(parent.bottom)
                }
            ) {
                Text(
                    stringResource(R.string.automoderator_title),
                    color = Color.White,
                    style = AppTypography.title.copy(lineHeight = 16.sp),
                )
                // The 14 dp bottom padding matches the 14 dp top margin, so the background leaves
                // equal space above and below the text.
                Text(
                    stringResource(R.string.automoderator_description),
                    modifier = Modifier.padding(top = 6.dp, bottom = 14.dp),
                    color = Color.White,
                    style = AppTypography.body.copy(lineHeight = 16.sp),
                )
            }
        }
    }
}
