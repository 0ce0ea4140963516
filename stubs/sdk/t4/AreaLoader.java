// Stand-in for the area loader of a bottom-sheet area picker library that no registry serves.
package t4;

/**
 * Supplies the four address levels to the picker: provinces, then the cities, counties and
 * streets under the id picked one level up.
 */
public interface AreaLoader {
    /** Level 1: provinces. */
    void loadRootAreas(AreaCallback areaCallback);

    /** Level 2: the cities of a province. */
    void loadAreas(String parentId, AreaCallback areaCallback);

    /** Level 3: the counties of a city. */
    void loadAreaChildren(String parentId, AreaCallback areaCallback);

    /** Level 4: the streets of a county. */
    void loadAreasById(String id, AreaCallback areaCallback);
}
