package kr.fennevio.logger

import java.io.ByteArrayOutputStream
import java.io.PrintStream

class Printed(val out: String, val err: String)

/**
 * Runs block with System.out and System.err swapped for buffers, and returns what each received.
 */
fun capture(block: () -> Unit): Printed {
    val out = ByteArrayOutputStream()
    val err = ByteArrayOutputStream()
    val oldOut = System.out
    val oldErr = System.err
    System.setOut(PrintStream(out, true))
    System.setErr(PrintStream(err, true))
    try {
        block()
    } finally {
        System.setOut(oldOut)
        System.setErr(oldErr)
    }
    return Printed(out.toString(), err.toString())
}
