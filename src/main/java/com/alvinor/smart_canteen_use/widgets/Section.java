/*
 * Describes a block of text rows for display. A Section holds an optional header, an ordered list
 * of rows, and a section-wide style. Each row pairs a left title with a right content. Each text
 * Item may carry its own Res style, and the layout later fills any fields it leaves null from the
 * section's Res. The static factories build Res, Item, Row, Header and Section objects so that
 * calls can be nested, as in section("t", row("a", "b")).
 */
package com.alvinor.smart_canteen_use.widgets;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 文本分段展示的数据结构，包含标题和内容两部分
 * 标题和内容的字体大小颜色可以分开设置
 * 未设置的字体会使用父元素设置的样式代替
 */
@Data
public class Section {
    /**
     * Optional; when null no header view is drawn.
     */
    Header header;
    /**
     * Starts empty so rows can be appended without a null check; rows are drawn in list order.
     */
    List<Row> rows = new ArrayList<>();
    /**
     * Used alone for items with no Res, and merged into items that have one.
     */
    Res res;

    /**
     * 配置item的字体大小颜色
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Res {
        /**
         * Any field may be null, meaning unset; the layout applies a raw size or color in
         * preference to its resource id.
         */
        Float size;
        @DimenRes
        Integer sizeResId;
        @ColorInt
        Integer color;
        @ColorRes
        Integer colorResId;

        /**
         * Fills only fields that are still null and never overwrites a set one, mutating this
         * object in place. For example, size 14 with no color merged with size 18 and color c
         * keeps size 14 and takes color c. A null argument changes nothing.
         */
        public void merge(Res res) {
            if(res==null)return;
            if (size == null) size = res.size;
            if (sizeResId == null) sizeResId = res.sizeResId;
            if (color == null) color = res.color;
            if (colorResId == null) colorResId = res.colorResId;
        }
    }

    /**
     * Header继承Row结构
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    @NoArgsConstructor
    public static class Header extends Row {

        public Header(Item title, Item content) {
            super(title, content);
        }
    }

    /**
     * Row一行信息拆分为标题和内容左右两个部分，
     * 标题在左，内容在右
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Row {
        Item title;
        Item content;
    }

    /**
     * 每一个文本
     */
    @Data
    @NoArgsConstructor
    public static class Item {
        String text;
        Res res;

        public Item(String text) {
            this.text = text;
        }

        public Item(String text, Res res) {
            this.text = text;
            this.res = res;
        }
    }


    /**
     * A Float first argument is a raw text size and an Integer one is a dimension resource id;
     * resId takes resource ids for both size and color.
     */
    public static Res res(@Nullable Float size) {
        return new Res(size, null, null, null);
    }

    @Contract(pure = true)
    public static Res res(@Nullable Float size, @Nullable @ColorInt Integer color) {
        return new Res(size, null, color, null);
    }

    public static Res res(@Nullable @DimenRes Integer sizeResId, @Nullable @ColorInt Integer color) {
        return new Res(null, sizeResId, color, null);
    }

    @Contract(pure = true)
    public static Res resId(@Nullable @DimenRes Integer sizeResId, @Nullable @ColorRes Integer colorResId) {
        return new Res(null, sizeResId, null, colorResId);
    }



    @Contract(value = "_ -> new", pure = true)
    public static Item item(@Nullable String text) {
        return new Item(text);
    }

    @Contract(value = "_, _ -> new", pure = true)
    public static Item item(@Nullable String text, @Nullable Res res) {
        return new Item(text, res);
    }



    @Contract(value = "_, _ -> new", pure = true)
    public static Row row(@Nullable Item title, @Nullable Item content) {
        return new Row(title, content);
    }

    @Contract(value = "_, _ -> new", pure = true)
    public static Row row(@Nullable String title, @Nullable String content) {
        return new Row(item(title), item(content));
    }
    public static Row row(@Nullable String title, @Nullable String content,@Nullable Res res) {
        // Title and content share this one Res object, so merging into it for one item also
        // changes the other.
        return new Row(item(title,res), item(content,res));
    }

    public static Row row(@Nullable String title, @Nullable String content,@Nullable Res titleRes,@Nullable Res contentRes) {
        return new Row(item(title,titleRes), item(content,contentRes));
    }

    @Contract(value = "_ -> new", pure = true)
    public static Header header(@Nullable String text) {
        // Content stays null; the layout draws only a header's title.
        return new Header(item(text), null);
    }

    @Contract(value = "_, _ -> new", pure = true)
    public static Section section(@Nullable String header, @NotNull Row... rows) {
        // A null header text adds no header; rows are appended in argument order.
        Section section = new Section();
        if (header != null) {
            section.setHeader(Section.header(header));
        }
        section.getRows().addAll(Arrays.asList(rows));
        return section;
    }
}
