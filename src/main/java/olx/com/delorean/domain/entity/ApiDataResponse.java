package olx.com.delorean.domain.entity;

/**
 * A server answer that carries its payload under "data".
 */
public class ApiDataResponse<T> {

    protected T data;

    public T getData() {
        return data;
    }
}
