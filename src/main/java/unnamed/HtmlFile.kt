package unnamed

/**
 * One file of an HTML project; HtmlConfig only keeps them in a list.
 */
class HtmlFile
