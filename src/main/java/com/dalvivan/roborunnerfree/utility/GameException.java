/*
 * Checked exception for game errors that carries only a message.
 */
package com.dalvivan.roborunnerfree.utility;

public class GameException extends Exception {

    public GameException(String errorMessage){
        super(errorMessage);
    }
}
