/*
 * Supplies layout parameters for emoticon pager pages. Pixel sizes are read once from resources
 * into static fields, and five fixed PagerStyle instances combine them with item layouts, page
 * sizes and column counts. getStyle picks a style from the package type and a numeric style type:
 * package type 2 gets a new style from createStyle, package type 3 gets wideStyle, and anything
 * else is chosen by the type switch. Every style returns the same padding, margins and vertical
 * spacing; they differ in column width, item layout, page size, view height and column count.
 */
package app.core;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.emoticon.BaseSmileViewPager;
import com.duowan.kiwi.emoticon.BaseSmileViewPager.PagerStyle;

public class SmilePagerStyles {
    /**
     * These are read from BaseApp.gContext during class initialization, so the first use of this
     * class must come after that context exists; a null context there throws and the class fails
     * to initialize.
     */
    public static final int smallSpacing = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.barrage_intset_min);
    public static final int largeSpacing = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.large_smile_width);
    public static final int cellPadding = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.small_smile_padding);
    /**
     * Reads the same dimension as cellPadding, so margins and padding come out equal in pixels.
     */
    public static final int rowPadding = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.small_smile_padding);
    public static final int smallIconSize = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.big_smile_size);
    public static final int largeIconSize = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.column_three_smile_size);

    /**
     * compactLayout is used only by smallStyle, wideLayout only by wideStyle, and standardLayout
     * by standardStyle, defaultStyle and compactStyle.
     */
    public static final int compactLayout = R.layout.item_smile_base_livenew_style_2;
    public static final int standardLayout = R.layout.item_smile_base_livenew_style_1;
    public static final int wideLayout = R.layout.view_layout_smile_item_compact;

    /**
     * Returned for any package of type 3, whatever the type argument; 4 columns, 19 items per
     * page, large view height.
     */
    public static final PagerStyle wideStyle = new PagerStyle() {
        @Override
        public int getColumnWidth() {
            return largeSpacing;
        }

        @Override
        public int getItemLayout() {
            return wideLayout;
        }

        @Override
        public int[] getPadding() {
            // A new array on each call, so a caller changing it does not affect later calls; the
            // fourth entry is always 0.
            return new int[]{cellPadding, cellPadding, cellPadding, 0};
        }

        @Override
        public int getPageSize() {
            return 19;
        }

        @Override
        public int[] getMargins() {
            return new int[]{rowPadding, rowPadding, rowPadding, 0};
        }

        @Override
        public int getViewHeight() {
            return largeIconSize;
        }

        @Override
        public int getNumColumns() {
            return 4;
        }

        @Override
        public int getVerticalSpacing() {
            return cellPadding;
        }
    };

    /**
     * Chosen for type 3 when the package is not type 2 or 3; the widest grid at 10 columns, 19
     * items per page, large view height.
     */
    public static final PagerStyle standardStyle = new PagerStyle() {
        @Override
        public int getColumnWidth() {
            return largeSpacing;
        }

        @Override
        public int getItemLayout() {
            return standardLayout;
        }

        @Override
        public int[] getPadding() {
            return new int[]{cellPadding, cellPadding, cellPadding, 0};
        }

        @Override
        public int getPageSize() {
            return 19;
        }

        @Override
        public int[] getMargins() {
            return new int[]{rowPadding, rowPadding, rowPadding, 0};
        }

        @Override
        public int getViewHeight() {
            return largeIconSize;
        }

        @Override
        public int getNumColumns() {
            return 10;
        }

        @Override
        public int getVerticalSpacing() {
            return cellPadding;
        }
    };
    /**
     * Chosen for type 0 and for any type without its own case, such as 7; 6 columns, 17 items per
     * page, small view height.
     */
    public static final PagerStyle defaultStyle = new PagerStyle() {
        @Override
        public int getColumnWidth() {
            return largeSpacing;
        }

        @Override
        public int getItemLayout() {
            return standardLayout;
        }

        @Override
        public int[] getPadding() {
            return new int[]{cellPadding, cellPadding, cellPadding, 0};
        }

        @Override
        public int getPageSize() {
            return 17;
        }

        @Override
        public int[] getMargins() {
            return new int[]{rowPadding, rowPadding, rowPadding, 0};
        }

        @Override
        public int getViewHeight() {
            return smallIconSize;
        }

        @Override
        public int getNumColumns() {
            return 6;
        }

        @Override
        public int getVerticalSpacing() {
            return cellPadding;
        }
    };


    /**
     * Chosen for type 1; same 6 columns as defaultStyle but only 11 items per page, with the large
     * view height.
     */
    public static final PagerStyle compactStyle = new PagerStyle() {
        @Override
        public int getColumnWidth() {
            return largeSpacing;
        }

        @Override
        public int getItemLayout() {
            return standardLayout;
        }

        @Override
        public int[] getPadding() {
            return new int[]{cellPadding, cellPadding, cellPadding, 0};
        }

        @Override
        public int getPageSize() {
            return 11;
        }

        @Override
        public int[] getMargins() {
            return new int[]{rowPadding, rowPadding, rowPadding, 0};
        }

        @Override
        public int getViewHeight() {
            return largeIconSize;
        }

        @Override
        public int getNumColumns() {
            return 6;
        }

        @Override
        public int getVerticalSpacing() {
            return cellPadding;
        }
    };
    /**
     * Chosen for type 2; the only style with the narrower smallSpacing column width and
     * compactLayout, at 4 columns and 8 items per page.
     */
    public static final PagerStyle smallStyle = new PagerStyle() {
        @Override
        public int getColumnWidth() {
            return smallSpacing;
        }

        @Override
        public int getItemLayout() {
            return compactLayout;
        }

        @Override
        public int[] getPadding() {
            return new int[]{cellPadding, cellPadding, cellPadding, 0};
        }

        @Override
        public int getPageSize() {
            return 8;
        }

        @Override
        public int[] getMargins() {
            return new int[]{rowPadding, rowPadding, rowPadding, 0};
        }

        @Override
        public int getViewHeight() {
            return smallIconSize;
        }

        @Override
        public int getNumColumns() {
            return 4;
        }

        @Override
        public int getVerticalSpacing() {
            return cellPadding;
        }
    };

    /**
     * Builds a new instance on each call. The panel argument is not read, and type only sets the
     * view height: 1 gives largeIconSize and any other value gives smallIconSize. The page size is
     * 1 and there are 3 columns.
     */
    public static PagerStyle createStyle(final int type, EmoticonPackage panel) {
        return new PagerStyle() {
            @Override
            public int getColumnWidth() {
                return largeSpacing;
            }

            @Override
            public int getItemLayout() {
                return R.layout.view_layout_smile_item_pk;
            }

            @Override
            public int[] getPadding() {
                return new int[]{cellPadding, cellPadding, cellPadding, 0};
            }

            @Override
            public int getPageSize() {
                return 1;
            }

            @Override
            public int[] getMargins() {
                return new int[]{rowPadding, rowPadding, rowPadding, 0};
            }

            @Override
            public int getViewHeight() {
                return type == 1 ? largeIconSize : smallIconSize;
            }

            @Override
            public int getNumColumns() {
                return 3;
            }

            @Override
            public int getVerticalSpacing() {
                return cellPadding;
            }
        };
    }

    public static BaseSmileViewPager.PagerStyle getStyle(int type, @Nullable EmoticonPackage panel) {
        // The package checks run before the switch, so a type-2 package with type 1 gets
        // createStyle with the large height, not compactStyle; a null panel goes straight to the
        // switch.
        if (panel != null && panel.getType() == 2) {
            return createStyle(type, panel);
        } else if (panel != null && panel.getType() == 3) {
            return wideStyle;
        }
        switch (type) {
            case 1:
                return compactStyle;
            case 2:
                return smallStyle;
            case 3:
                return standardStyle;
            // Case 0 and default return the same defaultStyle.
            case 0:
                return defaultStyle;
            default:
                return defaultStyle;
        }
    }
}
