package adapter;

/**
 * A list adapter that counts its items and, apart from them, the extra rows it shows; EmptyCheck reads both.
 */
public interface CountedAdapter {

    int getItemCount();

    int getExtraCount();
}
