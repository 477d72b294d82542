/*
 * Callback that receives the ButtonItem whose button was tapped.
 */
package com.norravia.button_group_view.model;

public interface ButtonClickListener {
    void onButtonClick(ButtonItem item);
}
