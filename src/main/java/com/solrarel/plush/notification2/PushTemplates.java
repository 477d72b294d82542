/*
 * Builds the fixed catalog of push templates from packaged layout resources: a basic template plus
 * image, multiple-image, overlay and grid variants. Each gives three layout ids per text
 * direction. Every call builds fresh PushTemplate objects, and none are cached.
 */
package com.solrarel.plush.notification2;

import com.solrarel.plush.resources.R;

public class PushTemplates {

    /**
     * The ids fill the constructor's compactLayout, bigLayout and headsUpLayout slots by position,
     * then their RTL counterparts in the same order. The seven-argument constructor leaves
     * expandable false.
     */
    public static PushTemplate getBasicTemplate(){
        return new PushTemplate(
                "basic_push",

                R.layout.plush_basic_push_layout_big,
                R.layout.plush_basic_push_layout_compact,
                R.layout.plush_basic_push_layout_headsup,

                R.layout.plush_basic_push_layout_big_rtl,
                R.layout.plush_basic_push_layout_compact_rtl,
                R.layout.plush_basic_push_layout_headsup_rtl
        );
    }
    /**
     * Returns five templates with basic first. The image, multiple-image and overlay templates
     * repeat one layout id across all three slots of a direction, so every layout kind resolves to
     * that same id. Grid, like basic, supplies a distinct id per slot. None of the five is
     * expandable.
     */
    public static PushTemplate[] getAllTemplates() {
        return new PushTemplate[] {
                getBasicTemplate(),
                new PushTemplate(
                        "image_push",

                        R.layout.plush_image_push_layout,
                        R.layout.plush_image_push_layout,
                        R.layout.plush_image_push_layout,

                        R.layout.plush_image_push_layout_rtl,
                        R.layout.plush_image_push_layout_rtl,
                        R.layout.plush_image_push_layout_rtl
                ),
                new PushTemplate(
                        "multiple_image_push",

                        R.layout.plush_multiple_image_push_layout,
                        R.layout.plush_multiple_image_push_layout,
                        R.layout.plush_multiple_image_push_layout,

                        R.layout.plush_multiple_image_push_layout_rtl,
                        R.layout.plush_multiple_image_push_layout_rtl,
                        R.layout.plush_multiple_image_push_layout_rtl
                ),
                new PushTemplate(
                        "image_overlay_push",

                        R.layout.plush_image_overlay_push_layout,
                        R.layout.plush_image_overlay_push_layout,
                        R.layout.plush_image_overlay_push_layout,

                        R.layout.plush_image_overlay_push_layout_rtl,
                        R.layout.plush_image_overlay_push_layout_rtl,
                        R.layout.plush_image_overlay_push_layout_rtl
                ),
                new PushTemplate(
                        "grid_push",

                        R.layout.plush_grid_layout_big,
                        R.layout.plush_grid_layout_compact,
                        R.layout.plush_grid_layout_headsup,

                        R.layout.plush_grid_layout_big_rtl,
                        R.layout.plush_grid_layout_compact_rtl,
                        R.layout.plush_grid_layout_headsup_rtl
                )
        };
    }
}
