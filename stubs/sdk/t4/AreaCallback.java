// Stand-in for the area callback of a bottom-sheet area picker library that no registry serves.
package t4;

import java.util.List;

import s4.AddressItem;

/**
 * Receives the areas of one level; an empty list means the level has no areas.
 */
public interface AreaCallback {
    void onAreasLoaded(List<AddressItem> addressItems);
}
