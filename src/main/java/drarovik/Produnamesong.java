package drarovik;

/**
 * The Mmen screen on its own feed, named after this class.
 */
public class Produnamesong extends Mmen {
}
