// Stand-in for the continuation RunnableTask resumes: resume(job).
package unnamed;

public interface Sink {
    void resume(Job job);
}
