package unnamed

/** The lines of [text], without their line breaks. */
class s30(text: String) : Iterator<String> by text.lineSequence().iterator()
