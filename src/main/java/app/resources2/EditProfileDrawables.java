/*
 * Four literal int constants; as compile-time constants, their values are copied into every class
 * that reads them.
 */
package app.resources2;

/** Drawable resource ids. */
public final class EditProfileDrawables {

	public static final int ic_file_address = 2131231246;

	public static final int ic_navigate_prev = 2131231262;

	public static final int ic_navigate_next = 2131231267;

	public static final int ic_signature_file = 2131231341;

}
