/*
 * Draws 14 independent digits, each 0 to 9 from a new unseeded Random, and returns them in draw
 * order.
 */
package com.welveza.tab

import java.util.Random

object LottoNumberMaker {
    fun getRandomLottoNumbers(): List<Int> {
        val randomNumbers = mutableListOf<Int>()
        for (i in 1..14) {
            randomNumbers.add(getRandomLottoNumber())
        }
        return randomNumbers
    }
    fun getRandomLottoNumber(): Int {
        return Random().nextInt(10)
    }
}
