package contracts

/**
 * The post editor's link row (LinkCreationView): a view that takes a link address for a link paragraph.
 */
interface LinkCreationContract
