/*
 * Records the text around an editor's initial selection in an EditorInfo. From API 30 it hands the
 * text and offset to the platform's setInitialSurroundingSubText. Before that it writes the text
 * and the selection bounds into the extras bundle under three fixed keys. Out-of-range offsets and
 * password input types store null text with a 0..0 selection, and text longer than 2048 characters
 * is cut down around the selection.
 */
package app.inputmethod;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import util.Preconditions;

public final class EditorInfoCompat {
    private static final String[] EMPTY_STRING_ARRAY = new String[0];

    private static class Api30Impl {
        static void setInitialSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence, int i) {
            editorInfo.setInitialSurroundingSubText(charSequence, i);
        }
    }

    /**
     * Mode 0 tests for a low surrogate, 1 for a high surrogate, and any other mode answers false;
     * the trimming code uses it so a cut never splits a surrogate pair.
     */
    private static boolean isSurrogateAt(CharSequence charSequence, int i, int i2) {
        if (i2 == 0) {
            return Character.isLowSurrogate(charSequence.charAt(i));
        }
        if (i2 != 1) {
            return false;
        }
        return Character.isHighSurrogate(charSequence.charAt(i));
    }

    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence charSequence, int i) {
        Preconditions.checkNotNull(charSequence);
        int i2 = Build.VERSION.SDK_INT;
        if (i2 >= 30) {
            Api30Impl.setInitialSurroundingSubText(editorInfo, charSequence, i);
            return;
        }
        int i3 = editorInfo.initialSelStart;
        int i4 = editorInfo.initialSelEnd;
        // i is where the given text starts within the field, so these rebase the selection onto
        // that text with the smaller end first; e.g. selStart 10, selEnd 5 and i 3 give 2 and 7.
        int i5 = i3 > i4 ? i4 - i : i3 - i;
        int i6 = i3 > i4 ? i3 - i : i4 - i;
        int length = charSequence.length();
        if (i < 0 || i5 < 0 || i6 > length) {
            putSurroundingTextExtras(editorInfo, null, 0, 0);
        } else if (isPasswordInputType(editorInfo.inputType)) {
            putSurroundingTextExtras(editorInfo, null, 0, 0);
        } else if (length <= 2048) {
            putSurroundingTextExtras(editorInfo, charSequence, i5, i6);
        } else {
            putTrimmedSurroundingText(editorInfo, charSequence, i5, i6);
        }
    }

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 30) {
            Api30Impl.setInitialSurroundingSubText(editorInfo, charSequence, 0);
        } else {
            setInitialSurroundingText(editorInfo, charSequence, 0);
        }
    }

    private static void putSurroundingTextExtras(EditorInfo editorInfo, CharSequence charSequence, int i, int i2) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // Copying into a SpannableStringBuilder stores a snapshot, so later edits to the caller's
        // text do not change the bundle.
        SpannableStringBuilder spannable = charSequence != null ? new SpannableStringBuilder(charSequence) : null;
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannable);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", i);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", i2);
    }

    private static void putTrimmedSurroundingText(EditorInfo editorInfo, CharSequence charSequence, int i, int i2) {
        int i3;
        int i4 = i2 - i;
        // A selection longer than 1024 characters is left out of the kept text, leaving a
        // collapsed cursor where it was.
        if (i4 > 1024) {
            i3 = 0;
        } else {
            i3 = i4;
        }
        int length = charSequence.length() - i2;
        int i5 = 2048 - i3;
        // The text after the selection gets what the text before leaves beyond 80% of the budget.
        // Example: cursor at 3000 in 5000 characters with a budget of 2048: before may claim
        // min(3000, 1638) = 1638, so after gets min(2000, 410) = 410, and before keeps 1638
        // characters starting at 1362.
        int min = Math.min(length, i5 - Math.min(i, (int) (i5 * 0.8)));
        int min2 = Math.min(i, i5 - min);
        int i6 = i - min2;
        if (isSurrogateAt(charSequence, i6, 0)) {
            i6++;
            min2--;
        }
        if (isSurrogateAt(charSequence, (i2 + min) - 1, 1)) {
            min--;
        }
        // When the selection was dropped, the before and after pieces are joined; otherwise one
        // contiguous slice covers before, selection and after.
        CharSequence subSequence = i3 != i4 ? TextUtils.concat(new CharSequence[]{charSequence.subSequence(i6, min2 + i6), charSequence.subSequence(i2, min + i2)}) : charSequence.subSequence(i6, (min2 + i3 + min) + i6);
        int i7 = min2 + 0;
        putSurroundingTextExtras(editorInfo, subSequence, i7, i3 + i7);
    }

    private static boolean isPasswordInputType(int i) {
        int i2 = i & 4095;
        return i2 == 129 || i2 == 225 || i2 == 18;
    }
}
