// Stand-in for the result listeners of a bottom-sheet area picker library that no registry serves.
package v4;

import s4.AddressItem;

public interface AddressPickerCallbacks {

    /**
     * Receives the picked province, city, county and street; a level the choice did not reach is null.
     */
    interface OnAddressPickedListener {
        void onAddressPicked(AddressItem province, AddressItem city, AddressItem county, AddressItem street);
    }

    /**
     * Receives the list positions picked at the four levels; a level the choice did not reach is -1.
     */
    interface OnAddressIndexListener {
        void onPositionsChanged(int provincePosition, int cityPosition, int countyPosition, int streetPosition);
    }
}
