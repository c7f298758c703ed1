package app.mods

/**
 * Which of the game's folders an install or scan covers. dirName is the folder under the game's
 * files directory (the same names folderForFileName gives: *.melmod go to Mods, *.melsave to Saves)
 * and pattern is the lowercase file-name part that marks a file for it. ALL has neither, so its
 * empty pattern matches every file name.
 */
enum class FileFilter(val dirName: String, val pattern: String) {
    /**
     * Dir names and extensions must stay in step with folderForFileName, or installed files land
     * in the wrong folder.
     */
    MODS("Mods", ".melmod"),
    SAVES("Saves", ".melsave"),
    ALL("", "")
}
