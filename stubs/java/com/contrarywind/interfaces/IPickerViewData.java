package com.contrarywind.interfaces;

/**
 * Stand-in for the wheel view library's IPickerViewData (com.contrarywind:Android-PickerView, not
 * served by the registry): an item that gives its own text for a picker wheel.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
