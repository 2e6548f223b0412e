/*
 * Builds an uppercase initials string of at most two characters from a first and last name,
 * treating only ASCII Latin letters and Thai consonants ก–ฮ as letters.
 */
package com.elvetor.eko.util

import java.util.Locale

object NameUtils {
    /**
     * Returns "" when firstName is null or empty; uppercasing with Locale.ENGLISH leaves Thai
     * characters unchanged.
     */
    fun subStrNameImage(firstName: String?, lastName: String) : String {
        var resultTxt = ""

        firstName?.let {
            if (it.isNotEmpty()) {
                var tempFirst = it
                var tempLast = lastName
                // Other characters are stripped before letters are picked, so "J.", "Smith" gives
                // "JS".
                if(tempFirst.matches("^.*[a-zA-Zก-ฮ].*$".toRegex())){
                    if(tempLast != "" && tempFirst.replace("[^a-zA-Zก-ฮ]".toRegex(),"") != "" && tempLast.replace("[^a-zA-Zก-ฮ]".toRegex(),"") != ""){
                        tempLast = tempLast.replace("[^a-zA-Zก-ฮ]".toRegex(),"").substring(0,1)
                        tempFirst = tempFirst.replace("[^a-zA-Zก-ฮ]".toRegex(),"").substring(0,1)
                        resultTxt = tempFirst+tempLast //first and last
                    }else if(tempFirst.replace("[^a-zA-Zก-ฮ]".toRegex(),"").count() > 1){
                        resultTxt = tempFirst.replace("[^a-zA-Zก-ฮ]".toRegex(),"").substring(0,2) //first
                    }else{
                        resultTxt = tempFirst.replace("[^a-zA-Zก-ฮ]".toRegex(),"").substring(0,1) //first
                    }
                }else if(tempLast.matches("^.*[a-zA-Zก-ฮ].*$".toRegex())){
                    // firstName holds no letters here, so up to two letters come from lastName
                    // instead.
                    if(tempFirst.replace("[^a-zA-Zก-ฮ]".toRegex(),"") == ""){
                        if(tempLast.replace("[^a-zA-Zก-ฮ]".toRegex(),"").count() > 1){
                            resultTxt = tempLast.replace("[^a-zA-Zก-ฮ]".toRegex(),"").substring(0,2) //last
                        }else{
                            resultTxt = tempLast.replace("[^a-zA-Zก-ฮ]".toRegex(),"").substring(0,1) //last
                        }

                    }
                }else{
                    // Neither name has letters, so the first two raw characters of firstName are
                    // kept and "123" gives "12".
                    if(tempFirst.count() >= 2){
                        tempFirst = tempFirst.substring(0,2) //first
                    }
                    resultTxt = tempFirst
                }
            }
        }
        return  resultTxt.uppercase(Locale.ENGLISH)
    }
}
