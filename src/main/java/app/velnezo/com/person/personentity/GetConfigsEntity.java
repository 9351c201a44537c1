/*
 * Holds four int settings (jobrecommend, resume, salary, systemnotice), each with a plain getter
 * and setter.
 */
package app.velnezo.com.person.personentity;

/**
 * 查询单个设置
 */
public class GetConfigsEntity {
    /**
     * As ints they default to 0, so a setting never set reads the same as one set to 0.
     */
    private 	int jobrecommend;
    private   int resume;

    public int getSalary() {
        return salary;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }
    private   int salary;
    public int getSystemnotice() {
        return systemnotice;
    }

    public void setSystemnotice(int systemnotice) {
        this.systemnotice = systemnotice;
    }
    private   int systemnotice;
    public int getResume() {
        return resume;
    }

    public void setResume(int resume) {
        this.resume = resume;
    }



    public int getJobrecommend() {
        return jobrecommend;
    }

    public void setJobrecommend(int jobrecommend) {
        this.jobrecommend = jobrecommend;
    }
}
