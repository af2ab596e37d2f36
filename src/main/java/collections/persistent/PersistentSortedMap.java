/*
 * Sorted map over a tree of TreeNode objects ordered by a comparator. Lookups walk down from root,
 * and put and remove2 return new map instances whose root is copied with color BLACK.
 * TreeBuilder.fromSorted builds a map from a key list and a key-to-value map. It sorts the list,
 * then lays out a left spine of nodes, each carrying a perfect all-black right subtree, with sizes
 * taken from the binary digits of the item count plus one.
 */
package collections.persistent;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import keys.IndexKey;
import keys.LookupKey;

public final class PersistentSortedMap<K, V> extends SortedMapBase<K, V> {
    public final TreeNode<K, V> root;
    public final Comparator<K> comparator;

    public static final class TreeBuilder<A, B, C> {
        public final List<A> items;
        public final Map<B, C> map;
        /**
         * First node appended; it becomes the root of the built tree, or stays null when nothing
         * was appended.
         */
        public MutableTreeNode<A, C> root;
        /**
         * Most recently appended spine node; the next node is attached as its left child.
         */
        public MutableTreeNode<A, C> lastNode;

        public TreeBuilder(final List<A> aList, final Map<B, C> bMap) {
            this.items = aList;
            this.map = bMap;
        }

        public static final class SplitStep {
            /**
             * True when the digit for this step is zero; fromSorted then appends one black node
             * instead of a black node and a red one.
             */
            public boolean red;
            /**
             * Equals 2^bitIndex; each node appended for this step covers size items, itself plus
             * size - 1 in its right subtree.
             */
            public int size;
        }

        // Walks the binary digits of itemCount + 1 below its highest set bit, from the top down.
        public static final class PowerOfTwoSizes implements Iterable<SplitStep> {
            public final int height;
            public final long mask;

            public PowerOfTwoSizes(int itemCount) {
                // Example: 5 items give itemCount 6 (binary 110), height 2 and mask 2, so the
                // iterator yields size 2 with the digit set, then size 1 with it clear.
                itemCount = itemCount + 1;
                final int h = (int) Math.floor(Math.log((double) itemCount)
                        / Math.log(2.0));
                this.height = h;
                this.mask = ((itemCount) & ((((long) Math.pow(2.0, h)) - 1)));
            }

            @Override
            public Iterator<SplitStep> iterator() {
                return new Iterator<SplitStep>() {
                    public int bitIndex;
                    {
                        bitIndex = height - 1;
                    }

                    @Override
                    public final void remove() {

                    }

                    @Override
                    public final boolean hasNext() {
                        return bitIndex >= 0;
                    }

                    @Override
                    public SplitStep next() {
                        long bit = mask & (1 << bitIndex);

                        SplitStep split = new SplitStep();

                        split.red = bit == 0;
                        split.size = (int) Math.pow(2.0, bitIndex);

                        bitIndex--;

                        return split;
                    }
                };

            }
        }
        public static PersistentSortedMap fromSorted(
                final List items, final Map map, Comparator comparator) {
            TreeBuilder<?, ?, ?> builder = new TreeBuilder(items, map);
            // Collections.sort reorders the caller's list in place, and every index used below
            // refers to a sorted position.
            Collections.sort(builder.items, comparator);

            PowerOfTwoSizes powersOfTwo = new PowerOfTwoSizes(items.size());

            // Nodes are taken from the high end downward, so each later spine node holds smaller
            // keys and is linked as a left child. For 5 items this gives 3 (right child 4) black,
            // then 1 (right child 2) red, then 0 black, and the in-order result is 0 to 4.
            int index = items.size();

            for (SplitStep step: powersOfTwo) {
                if (step.red) {
                    builder.appendNode(TreeNode.Color.BLACK, step.size, index -= step.size);
                    continue;
                }

                builder.appendNode(TreeNode.Color.BLACK, step.size, index -= step.size);
                builder.appendNode(TreeNode.Color.RED, step.size, index -= step.size);

            }

            // An empty list yields no steps and leaves root null, so the map is backed by the
            // shared empty node.
            return new PersistentSortedMap(builder.root == null ? EmptyTreeNode.INSTANCE : builder.root, comparator);
        }

        public final void appendNode(final TreeNode.Color color, int size, int offset) {

            // The item at offset becomes the node and the next size - 1 items form its right
            // subtree, so every key to its right is larger.
            final TreeNode<A, C> subtree = buildSubtree(offset + 1, size -1);
            MutableTreeNode<A, C> node = null;
            A key = items.get(offset);
            if (color == TreeNode.Color.RED) {
                node = new RedTreeNode<>(key, map.get(key), null, subtree);
            } else {
                node = new BlackTreeNode<>(key, map.get(key),
                                           null,
                        subtree);
            }

            if (root == null) {
                root = node;
                lastNode = root;
                return;
            }

            lastNode.setLeft(node);
            lastNode = node;
        }

        public final TreeNode<A, C> buildSubtree(int offset, int count) {
            // count is 0 or 2^j - 1 here, so both halves have equal size and the result is a
            // perfect tree of black nodes. For count 3, items offset, offset+1 and offset+2 become
            // the left leaf, the root and the right leaf.
            if (count == 0) {
                return (TreeNode<A, C>) EmptyTreeNode.INSTANCE;
            } else if (count == 1) {

                final A x = items.get(offset);

                return new BlackTreeNode<A, C>(x, map.get(x), null, null);

            } else {
                int left = count / 2;
                int right = count / 2;

                int mid = offset + left;

                return new BlackTreeNode<>(items.get(mid), map.get(items.get(mid)), buildSubtree(offset, left), buildSubtree(mid + 1, right));
            }
        }
    }

    public PersistentSortedMap(TreeNode<K, V> root, Comparator<K> comparator) {
        this.root = root;
        this.comparator = comparator;
    }

    @Override
    public final K firstKey() {
        return (K) this.root.getMin().getKey();
    }
    @Override
    public final K lastKey() {
        return (K) this.root.getMax().getKey();
    }

    @Override
    public final Comparator<K> comparator() {
        return this.comparator;
    }
    @Override
    public final int indexOf(IndexKey key) {

        TreeNode<K, V> node = root;

        int offset = 0;
        // Computes the rank of key: each step right adds the left subtree size plus one for the
        // node passed, and a match adds its own left subtree size. Returns -1 when the key is
        // absent.
        while (!node.isEmpty())
        {
            final int i = comparator.compare(((K) key), ((K) node.getKey()));
            if (i == 0) {
                return node.getLeft().size() + offset;
            }
            if (i < 0) {
                node = node.getLeft();
                continue;
            }
            offset = 1 + node.getLeft().size() + offset;
            node = node.getRight();
        }
        return -1;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        return new TreeEntryIterator<K, V>(this.root, null, this.comparator);
    }

    @Override
    public final boolean isEmpty() {
            return this.root.isEmpty();
    }

    @Override
    public final boolean containsKey(K k) {
        return findNode(k) != null;
    }

    @Override
    public final Object get(LookupKey lookupKey) {
        final TreeNode<K, V> node = findNode((K) lookupKey);
        // A missing key and a key mapped to null both return null; containsKey tells them apart.
        return node != null ? node.getValue() : null;
    }

    public final TreeNode<K, V> findNode(K k) {
        TreeNode<K, V> node = root;

        while (!node.isEmpty()) {
            int i = comparator.compare(k, node.getKey());
            if (i < 0) {
                node = node.getLeft();
            } else if (i == 0) {
                return node;
            } else {
                node = node.getRight();
            }
        }

        return null;
    }

    @Override
    public final SortedMapBase<K, V> remove2(K key) {
        PersistentSortedMap<K, V> result = this;

        // An absent key returns this same map and skips the rebuild.
        if (result.containsKey(key)) {
            result = new PersistentSortedMap<>(
                    result.root.remove(key, result.comparator).copy(TreeNode.Color.BLACK, null, null),
                    result.comparator);
        }

        return result;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> tailIterator(K key) {
        return new TreeEntryIterator<>(root, key, comparator);
    }

    @Override
    public final SortedMapBase<K, V> put(K key, V value) {

        final TreeNode<K, V> newRoot = root.insert(key, value, comparator);
        final MutableTreeNode<K, V> node = (MutableTreeNode<K, V>) newRoot;

        // The result of insert must be a MutableTreeNode; its copy with color BLACK becomes the
        // new root.
        return new PersistentSortedMap<K, V>(node.copy(TreeNode.Color.BLACK, null, null), comparator);
    }

    @Override
    public final int size() {
        return this.root.size();
    }
}
