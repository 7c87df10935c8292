// Stand-in for the picker-view library's options wheels (com.bigkoo.pickerview.custom, a fork of Android-PickerView;
// not served): up to three wheels found in the given view, optionally linked so that each wheel's items follow the
// wheels before it.
package com.bigkoo.pickerview.custom.view;

import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.custom.adapter.WheelAdapter;
import com.bigkoo.pickerview.custom.lib.WheelView;
import com.bigkoo.pickerview.custom.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelOptions<T> {

    public final View view;
    public WheelView wv_option1;
    public WheelView wv_option2;
    public WheelView wv_option3;

    public ArrayList<T> mOptions1Items;
    public ArrayList<ArrayList<T>> mOptions2Items;
    public ArrayList<ArrayList<ArrayList<T>>> mOptions3Items;
    public boolean linkage;

    /**
     * The wheels are the view itself when it is a wheel, else the first three wheels inside it.
     */
    public WheelOptions(View view) {
        this.view = view;
        List<WheelView> wheels = new ArrayList<>();
        collectWheels(view, wheels);
        wv_option1 = wheels.size() > 0 ? wheels.get(0) : null;
        wv_option2 = wheels.size() > 1 ? wheels.get(1) : null;
        wv_option3 = wheels.size() > 2 ? wheels.get(2) : null;
    }

    private static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount() && out.size() < 3; i++) {
                collectWheels(group.getChildAt(i), out);
            }
        }
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.linkage = linkage;
        this.mOptions1Items = options1Items;
        this.mOptions2Items = options2Items;
        this.mOptions3Items = options3Items;

        setAdapter(wv_option1, options1Items);
        // The second and third wheels start with the lists that belong to the first items before them
        setAdapter(wv_option2, get(options2Items, 0));
        setAdapter(wv_option3, get(get(options3Items, 0), 0));
        show(wv_option2, options2Items != null);
        show(wv_option3, options3Items != null);

        if (linkage && wv_option1 != null && options2Items != null) {
            wv_option1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    setAdapterKeeping(wv_option2, get(mOptions2Items, index));
                    updateThird(index, wv_option2 == null ? 0 : wv_option2.getCurrentItem());
                }
            });
        }
        if (linkage && wv_option2 != null && options3Items != null) {
            wv_option2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    updateThird(wv_option1 == null ? 0 : wv_option1.getCurrentItem(), index);
                }
            });
        }
    }

    private void updateThird(int option1, int option2) {
        if (mOptions3Items != null) {
            setAdapterKeeping(wv_option3, get(get(mOptions3Items, option1), option2));
        }
    }

    private static <E> E get(List<E> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    private static void show(WheelView wheel, boolean visible) {
        if (wheel != null) {
            wheel.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private static <E> void setAdapter(WheelView wheel, List<E> items) {
        if (wheel != null) {
            wheel.setAdapter(new ListWheelAdapter<>(items));
            wheel.setCurrentItem(0);
        }
    }

    /**
     * New items for a linked wheel; its index is kept when the new list is long enough.
     */
    private static <E> void setAdapterKeeping(WheelView wheel, List<E> items) {
        if (wheel != null) {
            wheel.setAdapter(new ListWheelAdapter<>(items));
        }
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        if (linkage) {
            if (wv_option2 != null && mOptions2Items != null) {
                wv_option2.setAdapter(new ListWheelAdapter<>(get(mOptions2Items, option1)));
            }
            if (wv_option3 != null && mOptions3Items != null) {
                wv_option3.setAdapter(new ListWheelAdapter<>(get(get(mOptions3Items, option1), option2)));
            }
        }
        if (wv_option1 != null) {
            wv_option1.setCurrentItem(option1);
        }
        if (wv_option2 != null) {
            wv_option2.setCurrentItem(option2);
        }
        if (wv_option3 != null) {
            wv_option3.setCurrentItem(option3);
        }
    }

    /**
     * Index of each wheel; a missing wheel reads 0.
     */
    public int[] getCurrentItems() {
        return new int[]{
                wv_option1 == null ? 0 : wv_option1.getCurrentItem(),
                wv_option2 == null ? 0 : wv_option2.getCurrentItem(),
                wv_option3 == null ? 0 : wv_option3.getCurrentItem()};
    }

    public void setLabels(String label1, String label2, String label3) {
        if (label1 != null && wv_option1 != null) {
            wv_option1.setLabel(label1);
        }
        if (label2 != null && wv_option2 != null) {
            wv_option2.setLabel(label2);
        }
        if (label3 != null && wv_option3 != null) {
            wv_option3.setLabel(label3);
        }
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        if (wv_option1 != null) {
            wv_option1.setCyclic(cyclic1);
        }
        if (wv_option2 != null) {
            wv_option2.setCyclic(cyclic2);
        }
        if (wv_option3 != null) {
            wv_option3.setCyclic(cyclic3);
        }
    }

    /**
     * Items of a list, shown as their text.
     */
    public static class ListWheelAdapter<E> implements WheelAdapter<E> {
        public final List<E> items;

        public ListWheelAdapter(List<E> items) {
            this.items = items == null ? new ArrayList<E>() : items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public E getItem(int index) {
            return index >= 0 && index < items.size() ? items.get(index) : null;
        }

        @Override
        public int indexOf(E o) {
            return items.indexOf(o);
        }
    }
}
