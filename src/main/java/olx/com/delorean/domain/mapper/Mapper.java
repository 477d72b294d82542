/*
 * Converts one input type to one output type; subclasses supply the single-item map, and the list
 * overload reuses it.
 */
package olx.com.delorean.domain.mapper;

import java.util.ArrayList;
import java.util.List;

public abstract class Mapper<T, V> {
    public Mapper() { }

    public abstract V map(T input);

    public List<V> map(List<T> inputs){
        List<V> outputs = new ArrayList<>();
        for(T input : inputs){
            outputs.add(map(input));
        }
        return outputs;
    }
}
