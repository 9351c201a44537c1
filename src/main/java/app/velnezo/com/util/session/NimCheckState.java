/*
 * Singleton created when the class loads and reached only through getNimCheckState; checkState
 * takes a Context and has an empty body.
 */
package app.velnezo.com.util.session;

import android.content.Context;

public class NimCheckState {
    private static NimCheckState nimCheckState = new NimCheckState();
    /**
     * Private so the static instance stays the only one.
     */
    private NimCheckState(){}

    public static NimCheckState getNimCheckState(){
        return nimCheckState;
    }

    public void checkState(final Context context){
    }

}
