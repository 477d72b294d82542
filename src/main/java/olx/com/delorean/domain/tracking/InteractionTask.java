/*
 * Value object naming a unit of work by its type and name. equals and hashCode both use the pair,
 * so tasks built separately with the same type and name match as set or map keys.
 * blocksUserInteraction reads the flag held on the type.
 */
package olx.com.delorean.domain.tracking;

public class InteractionTask {

    private InteractionTaskType type;
    private String name;

    public InteractionTask(InteractionTaskType type,
                           String name) {
        this.type = type;
        this.name = name;
    }

    public InteractionTaskType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean blocksUserInteraction() {
        return type.blocksUserInteraction;
    }

    @Override
    public String toString() {
        // Gives "TYPE:name", with the type shown through its own toString.
        return String.format("%s:%s", type.toString(), name);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        // Requires the exact same class, so a subclass instance never equals a plain
        // InteractionTask even when type and name match.
        if (obj.getClass() != this.getClass()) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        InteractionTask other = (InteractionTask) obj;
        return this.type.equals(other.type)
            && this.name.equals(other.name);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the usual factor 31 and treats a null part as 0. Tasks that
        // are equal by type and name therefore hash alike.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
