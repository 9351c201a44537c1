/*
 * Holds a single int istemp behind a getter and setter; it reads 0 until set.
 */
package app.velnezo.com.entity;

public class ExtServerBean
{
    private int istemp;
    public int getIstemp()
    {
        return istemp;
    }

    public void setIstemp(int istemp)
    {
        this.istemp = istemp;
    }
}
