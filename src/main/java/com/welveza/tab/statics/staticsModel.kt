/*
 * Holds one row as display strings: a number, eleven year values from year63 down to year53, and a
 * total.
 */
package com.welveza.tab.statics

class staticsModel(
    val number :String,
    val year63 :String,
    val year62:String,
    val year61: String,
    val year60:String,
    val year59: String,
    val year58:String,
    val year57: String,
    val year56: String,
    val year55:String,
    val year54: String,
    val year53:String,
    val Total:String
)
