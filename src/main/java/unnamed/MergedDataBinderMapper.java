/*
 * Combines several DataBinderMapper instances into one, answering each lookup from the first
 * mapper that returns a result. addMapper registers a mapper and, recursively, its dependencies,
 * keeping at most one mapper per class. A lookup walks the registered mappers in insertion order.
 * If none answers, it tries to load the classes named in pendingClassNames, and walks the list
 * again if any new mapper was added.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class MergedDataBinderMapper extends DataBinderMapper {
    /**
     * Holds the classes already registered; it lets the recursion in addMapper stop on repeated or
     * cyclic dependencies.
     */
    private Set<Class<? extends DataBinderMapper>> mapperClasses = new HashSet<>();

    /**
     * A copy-on-write list, so a lookup can iterate while addMapper appends without a
     * ConcurrentModificationException.
     */
    private List<DataBinderMapper> mappers = new CopyOnWriteArrayList<>();

    private List<String> pendingClassNames = new CopyOnWriteArrayList<>();

    public final void addMapper(DataBinderMapper mapper) {
        Class<? extends DataBinderMapper> mapperClass = mapper.getClass();
        // Set.add returns false for a class already seen, so that mapper and its dependencies are
        // skipped.
        if (mapperClasses.add(mapperClass)) {
            mappers.add(mapper);
            List<DataBinderMapper> dependencies = mapper.getDependencies();
            for (DataBinderMapper dependency : dependencies) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The do-while runs the lookup at least once and repeats it only after loadPendingMappers
        // reports at least one new mapper.
        do {
            for (DataBinderMapper mapper : mappers) {
                ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
                if (result != null) {
                    return result;
                }
            }
        } while(loadPendingMappers());

        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        do {
            for (DataBinderMapper mapper : mappers) {
                ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
                if (result != null) {
                    return result;
                }
            }
        } while(loadPendingMappers());

        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        do {
            for (DataBinderMapper mapper : mappers) {
                int result = mapper.getLayoutId(tag);
                // 0 is the not-found value for layout ids, both from the mappers and from this
                // method.
                if (result != 0) {
                    return result;
                }
            }
        } while(loadPendingMappers());

        return 0;
    }

    private boolean loadPendingMappers() {
        boolean added = false;

        // Iterating a copy-on-write list lets remove run inside the loop; the loop keeps walking
        // the snapshot taken when it began.
        for (String className : pendingClassNames) {
            try {
                Class<?> klass = Class.forName(className);
                // A class that loads but is not a DataBinderMapper is neither added nor removed,
                // so it stays pending.
                if (DataBinderMapper.class.isAssignableFrom(klass)) {
                    Class<? extends DataBinderMapper> subClass = klass.asSubclass(DataBinderMapper.class);
                    DataBinderMapper mapper = subClass.newInstance();
                    addMapper(mapper);
                    pendingClassNames.remove(className);
                    added = true;
                }
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                // the class could not be loaded or instantiated; it stays pending
            }
        }

        return added;
    }
}
