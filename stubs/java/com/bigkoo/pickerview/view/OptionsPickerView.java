/*
 * The library builds this picker from PickerOptions through OptionsPickerBuilder and draws its own
 * wheel views. This stub takes only the context and the listener, uses NumberPicker rows and
 * offers no way to preselect options.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView, not
 * served by the registry): one to three linked wheels. The second wheel lists options2.get(first)
 * and the third options3.get(first).get(second); "确定" reports the three indexes (0 for an unused
 * wheel) to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context, false, null);
        this.listener = listener;
        wheel1 = addWheel(null);
        wheel2 = addWheel(null);
        wheel3 = addWheel(null);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> linkSecond());
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> linkThird());
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options2 = options2Items;
        options3 = options3Items;
        ((View) wheel2.getParent()).setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        ((View) wheel3.getParent()).setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        setItems(wheel1, options1Items, 0);
        linkSecond();
    }

    private void linkSecond() {
        if (options2 != null) {
            setItems(wheel2, at(options2, wheel1.getValue()), wheel2.getValue());
        }
        linkThird();
    }

    private void linkThird() {
        if (options3 != null) {
            setItems(wheel3, at(at(options3, wheel1.getValue()), wheel2.getValue()), wheel3.getValue());
        }
    }

    private static <E> List<E> at(List<? extends List<E>> lists, int index) {
        return index < lists.size() ? lists.get(index) : Collections.emptyList();
    }

    @Override
    protected void returnData(View clickView) {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), clickView);
        }
    }
}
