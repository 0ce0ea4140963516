// Stand-in for the area item of a bottom-sheet area picker library that no registry serves.
package s4;

/**
 * One area of one level: its id (the parent id of the next level) and its display name.
 */
public class AddressItem {
    public String id;
    public String name;
}
