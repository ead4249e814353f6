/*
 * Provides a list row with no data, whose shimmer layout draws a pulsing radial glow. The holder
 * configures ShimmerLayout once, in init. It clears the matrix evaluator, sets a one-cycle
 * interpolator, and adds a shader evaluator that builds a white-to-transparent radial gradient
 * from the current progress.
 */
package app.feed.post

import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RadialGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import app.binding3.ShimmerBinding
import `is`.mdk.app.base_ui.widget.shimmer.ShimmerLayout
import ru.surfstudio.android.easyadapter.controller.NoDataItemController as PlainBindingDelegate
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder as ViewHolderBase
import ru.surfstudio.android.easyadapter.item.NoDataItem as ItemHolder
import kotlin.math.abs

public class PostMockCommentController :
    PlainBindingDelegate<PostMockCommentController.MockCommentViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): MockCommentViewHolder {
        val binding = ShimmerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return MockCommentViewHolder(binding)
    }

    override fun getItemId(item: ItemHolder<MockCommentViewHolder>?): String {
        // The id is fixed, so every instance of this row shares one id.
        return "PostMockCommentController"
    }

    public class MockCommentViewHolder(
        binding: ShimmerBinding,
    ) : ViewHolderBase(binding.root) {
        init {
            (itemView as ShimmerLayout).apply {
                // Casting null to the nullable Evaluator type selects the Matrix overload of
                // setMatrixEvaluator.
                setMatrixEvaluator(null as ShimmerLayout.Evaluator<Matrix>?)
                // CycleInterpolator(1F) runs one sine cycle, so the value rises from 0 to 1, falls
                // to -1 and returns to 0.
                setTimeInterpolator(CycleInterpolator(1F))
                setShaderEvaluator(
                    ShimmerLayout.Evaluator<Shader> { progressLinear: Float ->
                        val progress = abs(progressLinear)
                        RadialGradient(
                            width / 2f,
                            height / 2f,
                            width * progress * 0.7f + 1,
                            intArrayOf(
                                Color.WHITE,
                                Color.TRANSPARENT,
                            ),
                            null,
                            Shader.TileMode.CLAMP,
                        )
                    },
                )
            }
        }
    }
}
