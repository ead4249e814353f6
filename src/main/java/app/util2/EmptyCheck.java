package app.util2;

import adapter.CountedAdapter;

/**
 * Включает в себя методы проверки списков на наличие каких-либо данных.
 */
public class EmptyCheck {

    public static boolean isEmpty(CountedAdapter adapter) {
        // Empty only when both counts are zero; extra items alone make it non-empty.
        return adapter.getItemCount() == 0 && adapter.getExtraCount() == 0;
    }
}
