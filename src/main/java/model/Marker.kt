package model

/**
 * Marks a class as a response object of the server's JSON.
 */
interface Marker
