// Stand-in for the Play client's update options: the update type, 0 immediate or 1 flexible.
package appupdate;

public final class UpdateOptions {
    public final int type;

    private UpdateOptions(int type) {
        this.type = type;
    }

    public static Builder newBuilder(int type) {
        return new Builder(type);
    }

    public static final class Builder {
        private final int type;

        private Builder(int type) {
            this.type = type;
        }

        public UpdateOptions build() {
            return new UpdateOptions(type);
        }
    }
}
