package ui.text

import b2.TextOverflow
import x0.Offset
import x0.Rect
import x0.Size
import y0.Canvas

object TextPainter {
  /**
   * Paints this [TextLayoutResult] onto the given [Canvas], clipping it to its size when it
   * overflows and the overflow mode is [TextOverflow.Clip].
   */
  fun paint(
    canvas: Canvas,
    textLayoutResult: TextLayoutResult
  ) {
    // Only overflowing text in Clip mode is clipped. Other overflow modes, and text that fits,
    // paint with no save or clip.
    val needsClipping = textLayoutResult.hasVisualOverflow() &&
        textLayoutResult.layoutInput.overflow == TextOverflow.Clip
    if (needsClipping) {
      val width = textLayoutResult.size.width.toFloat()
      val height = textLayoutResult.size.height.toFloat()
      val clipRect = Rect(Offset.Zero, Size(width, height))
      canvas.save()
      canvas.clipRect(clipRect)
    }
    // The finally block pairs restore with the earlier save even if painting throws, so the clip
    // never reaches later drawing on this canvas.
    try {
      textLayoutResult.multiParagraph.paint(
        canvas,
        textLayoutResult.layoutInput.style.color,
        textLayoutResult.layoutInput.style.shadow,
        textLayoutResult.layoutInput.style.textDecoration
      )
    } finally {
      if (needsClipping) {
        canvas.restore()
      }
    }
  }
}
