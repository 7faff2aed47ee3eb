/*
 * Holds fixed integer identifiers for views as public static constants that other code reads.
 */
package app.ids;

public final class ViewIds {

    public static final int action_container = 0x7f0a002b;
    public static final int action_divider = 0x7f0a002f;
    public static final int action_image = 0x7f0a0030;
    public static final int action_text = 0x7f0a0038;
    public static final int actions = 0x7f0a0039;
    public static final int async = 0x7f0a005b;
    public static final int blocking = 0x7f0a0062;
    public static final int chronometer = 0x7f0a0080;
    public static final int forever = 0x7f0a00ca;
    public static final int icon = 0x7f0a00dd;
    public static final int icon_group = 0x7f0a00de;
    public static final int info = 0x7f0a00e3;
    public static final int italic = 0x7f0a00e6;
    public static final int line1 = 0x7f0a0101;
    public static final int line3 = 0x7f0a0102;
    public static final int normal = 0x7f0a014d;
    public static final int notification_background = 0x7f0a014e;
    public static final int notification_main_column = 0x7f0a014f;
    public static final int notification_main_column_container = 0x7f0a0150;
    public static final int right_icon = 0x7f0a0170;
    public static final int right_side = 0x7f0a0171;
    public static final int text = 0x7f0a01b1;
    public static final int text2 = 0x7f0a01b2;
    public static final int time = 0x7f0a01bb;
    public static final int title = 0x7f0a01bc;

    /**
     * These three are assigned in the static block below rather than inline. That keeps them from
     * being compile-time constants, so other classes read them at run time instead of copying the
     * values into their own code.
     */
    public static final int tag_transition_group;
    public static final int tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners;

    static {
        // Each blank final field here must be assigned exactly once in this block, or the class
        // does not compile.
        tag_transition_group = 0x7f0a01ae;
        tag_unhandled_key_event_manager = 0x7f0a01af;
        tag_unhandled_key_listeners = 0x7f0a01b0;
    }

}
