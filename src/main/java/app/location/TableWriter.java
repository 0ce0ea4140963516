package app.location;

/**
 * Base of the classes that write one kind of table into a TableBuilder through static methods.
 */
public class TableWriter {
}
