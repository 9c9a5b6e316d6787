package unnamed

/** The lines of [text], without their line breaks. */
class TextLines(text: String) : Iterator<String> by text.lineSequence().iterator()
