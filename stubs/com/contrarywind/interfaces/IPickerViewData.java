// Stand-in for the picker item text interface of bigkoo Android-PickerView (com.contrarywind.interfaces.IPickerViewData):
// an item implementing it is shown by this text, any other item by toString().
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
