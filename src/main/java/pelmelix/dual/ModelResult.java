/*
 * Pairs an integer error code with a typed result, both in final fields.
 */
package pelmelix.dual;

public class ModelResult<T>
{

    public final int errorCode;
    public final T value;

    public ModelResult(int i, T t)
    {
        errorCode = i;
        value = t;
    }
}
