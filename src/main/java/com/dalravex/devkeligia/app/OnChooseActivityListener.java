/*
 * Callback asked when an activity is chosen; returning true claims the choice.
 */
package com.dalravex.devkeligia.app;

/**
 * Told when an activity is chosen; returning true takes the choice, and nothing is recorded.
 */
interface OnChooseActivityListener
{
    boolean onChooseActivity();
}
