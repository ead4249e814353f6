/*
 * Three literal int constants; as compile-time constants, they can serve as switch case labels.
 */
package app.resources2;

/** Resource ids. */
public final class ResourceIdsH {

	public static final int hidden_abc_share = 2131755013;
	
	public static final int hidden_abc_ic_addmenuitem = 2131755024;
	
	public static final int hidden_abc_ic_addmenuactionitem = 2131755025;
	
}
