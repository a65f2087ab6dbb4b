package unnamed;

public class ObjectPools {
    public static class SimplePool<T> implements Pool<T> {
        private final Object[] pool;
        private int size;

        public SimplePool(int maxPoolSize) {
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            this.pool = new Object[maxPoolSize];
        }

        /**
         * Takes the most recently released instance, so the pool behaves as a stack; returns null
         * when empty rather than creating one.
         */
        public T acquire() {
            if (size > 0) {
                final int lastPooledIndex = size - 1;
                @SuppressWarnings("unchecked")
                final T instance = (T) pool[lastPooledIndex];
                // Clears the slot so the pool holds no stale reference to a handed-out object.
                pool[lastPooledIndex] = null;
                size--;
                return instance;
            }
            return null;
        }

        public boolean release(T instance) {

            // Membership is by identity, not equals, and the scan costs O(size) per release.
            if (isInPool(instance)) {
                // Already in the pool!
                throw new IllegalStateException("Already in the pool!");
            }
            if (size < pool.length) {
                pool[size] = instance;
                size++;
                return true;
            }
            // When full the instance is simply not kept; callers must not assume it was pooled.
            return false;
        }

        private boolean isInPool(T instance) {
            for (int i = 0; i < size; i++) {
                if (pool[i] == instance) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Same stack pool with acquire and release guarded by a private lock, so concurrent callers
     * cannot corrupt size or slots.
     */
    public static class SynchronizedPool<T> extends SimplePool<T> {
        private final Object mLock = new Object();

        public SynchronizedPool(int maxPoolSize) {
            super(maxPoolSize);
        }

        @Override
        public T acquire() {
            synchronized (mLock) {
                return super.acquire();
            }
        }

        @Override
        public boolean release(T instance) {
            synchronized (mLock) {
                return super.release(instance);
            }
        }
    }

    public interface Pool<T> {
        /**
         * Acquires an object from the pool.
         *
         * @return An instance from the pool if such, null otherwise.
         */
        T acquire();

        /**
         * Release an object to the pool.
         *
         * @param instance The instance to release.
         *
         * @return Whether the instance was put in the pool.
         *
         * @throws IllegalStateException If the instance is already in the pool.
         */
        boolean release(T instance);
    }
}
