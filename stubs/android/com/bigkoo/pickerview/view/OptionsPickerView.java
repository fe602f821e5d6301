// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView): one or two linked wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private List<? extends T> options1Items;
    private List<? extends List<? extends T>> options2Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<? extends T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /** options2Items.get(i) is the second column shown while item i of the first is selected. Wildcards let
     * Kotlin 2 callers pass a List<String> to an OptionsPickerView<Any>, as Kotlin 1 did. */
    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    @Override
    protected void addPickers(LinearLayout row) {
        wheel1 = addWheel(row, labels(options1Items));
        wheel2 = null;
        if (options2Items != null) {
            wheel2 = addWheel(row, labels(second(0)));
            wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    wheel2.setValue(0);
                    setLabels(wheel2, labels(second(newVal)));
                }
            });
        }
    }

    @Override
    protected void onConfirm(View confirmView) {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(), 0, confirmView);
        }
    }

    private List<? extends T> second(int index) {
        return index < options2Items.size() ? options2Items.get(index) : null;
    }

    private String[] labels(List<? extends T> items) {
        if (items == null) {
            return new String[0];
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }
}
