package app.file

import java.io.File

/**
 * Describes the file, the result is
 * "[file] -> [target]: [cause]"
 */
fun describe(file: File, target: File?, cause: String?) =
    describeWithTarget(file, target,cause)

/**
 * Describes the file, the result is
 * "[file] -> [target]: [cause]", leaving out the parts that are null
 */
private fun describeWithTarget(file: File, target: File?, cause:String?): String {
    // file "a.txt", target "b.txt", cause "exists" gives "a.txt -> b.txt: exists". With a null
    // target it gives "a.txt: exists".
    val builder = StringBuilder(file.toString())
    if (target!=null)builder.append(" -> $target")
    if (cause!=null)builder.append(": $cause")
    return builder.toString()
}
