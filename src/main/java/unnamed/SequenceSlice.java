/*
 * View of the source sequence from start, inclusive, to end, exclusive. take and drop return
 * narrower slices over the same source instead of copying.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceSlice implements ElementSequence, SliceableSequence {
   public final ElementSequence source;
   public final int end;
   public final int start;

   public SequenceSlice(ElementSequence source, int start, int end) {
      this.source = source;
      this.start = start;
      this.end = end;
      if (start < 0) {
         ResultMapper.throwIllegal("startIndex should be non-negative, but is " + start);
      } else if (end < 0) {
         ResultMapper.throwIllegal("endIndex should be non-negative, but is " + end);
      } else if (end < start) {
         ResultMapper.throwIllegal("endIndex should be not less than startIndex, but was " + end + " < " + start);
      }
   }

   @Override
   public ElementSequence take(int count) {
      // With start 2 and end 5 the slice has 3 elements: take(5) returns this slice, and take(1)
      // returns a slice from 2 to 3.
      return count >= end - start ? this : new SequenceSlice(this.source, start, start + count);
   }

   @Override
   public ElementSequence drop(int count) {
      // With the same bounds, drop(3) or more gives EmptySeq.INSTANCE, and drop(1) gives a slice
      // from 3 to 5.
      if (count >= end - start) {
         return EmptySeq.INSTANCE;
      } else {
         return new SequenceSlice(this.source, start + count, end);
      }
   }

   @Override
   public Iterator iterator() {
      return new SequenceSliceIterator(this);
   }
}
