// Stand-in for the dismiss callback of a bottom-sheet area picker library that no registry serves.
package v4;

/**
 * Called when the user closes the picker without finishing a choice.
 */
public interface AddressPickerCallback {
    void dismissPicker();
}
