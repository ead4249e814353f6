package lifecycle;

import contract.Params;

/** Model of the start screen; carries no data. */
public class StartRequest implements Params {}
