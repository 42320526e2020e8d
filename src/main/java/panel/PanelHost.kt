package panel

/** Describes a panel's trigger view and height. */
interface PanelHost {
    /** Identifier of the view that triggers the panel. */
    val panelTriggerId: Int
    /** Default height of the target panel. */
    val targetPanelDefaultHeight: Int
    /** Whether the keyboard height should be synchronized. */
    fun synchronizeKeyboardHeight(): Boolean
}
